/*
 * Service locator for the agreement port. The no-argument getter turns the fixed default address
 * into a URL and calls the URL overload, which builds a new GetPublicAgreementBindingStub tied to
 * this Service each time.
 */
package com.solletor.statementservice.GetPublicAgreement;

import com.solletor.statementservice.StatementBindingStub;

/**
 * The GetPublicAgreement service: hands out its port, a GetPublicAgreementBindingStub.
 */
public class GetPublicAgreementLocator extends org.apache.axis.client.Service implements GetPublicAgreement {

	/**
	 * Read by both getters; a malformed value would become a ServiceException from
	 * StatementBindingStub.toURL.
	 */
	private java.lang.String GetPublicAgreement_address = "http://localhost:8012/GetPublicAgreement";

	public java.lang.String getGetPublicAgreementAddress() {
		return GetPublicAgreement_address;
	}

	public GetPublicAgreementPortType getGetPublicAgreement() throws javax.xml.rpc.ServiceException {
		return getGetPublicAgreement(StatementBindingStub.toURL(GetPublicAgreement_address));
	}

	public GetPublicAgreementPortType getGetPublicAgreement(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
		return new GetPublicAgreementBindingStub(portAddress, this);
	}
}
