/*
 * Service locator for the agreement-list port. The no-argument getter converts the fixed default
 * address with StatementBindingStub.toURL and defers to the URL overload, which creates a new
 * binding stub on every call.
 */
package com.solletor.statementservice.GetPublicAgreementList;

import com.solletor.statementservice.StatementBindingStub;

/**
 * The GetPublicAgreementList service: hands out its port, a GetPublicAgreementListBindingStub.
 */
public class GetPublicAgreementListLocator extends org.apache.axis.client.Service implements GetPublicAgreementList {

	/**
	 * Used only through the two getters; to reach another server, pass its URL to the overload
	 * instead.
	 */
	private java.lang.String GetPublicAgreementList_address = "http://localhost:8012/GetPublicAgreementList";

	public java.lang.String getGetPublicAgreementListAddress() {
		return GetPublicAgreementList_address;
	}

	public GetPublicAgreementListPortType getGetPublicAgreementList() throws javax.xml.rpc.ServiceException {
		return getGetPublicAgreementList(StatementBindingStub.toURL(GetPublicAgreementList_address));
	}

	public GetPublicAgreementListPortType getGetPublicAgreementList(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
		// No check is made on the URL; a bad endpoint only shows up when the port is first
		// invoked.
		return new GetPublicAgreementListBindingStub(portAddress, this);
	}
}
