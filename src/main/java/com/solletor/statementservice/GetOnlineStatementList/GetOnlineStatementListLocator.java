/*
 * Service locator for the statement-list port. The no-argument getter converts the fixed default
 * address with StatementBindingStub.toURL and defers to the URL overload, which creates a fresh
 * binding stub each time.
 */
package com.solletor.statementservice.GetOnlineStatementList;

import com.solletor.statementservice.StatementBindingStub;

/**
 * The GetOnlineStatementList service: hands out its port, a GetOnlineStatementListBindingStub.
 */
public class GetOnlineStatementListLocator extends org.apache.axis.client.Service implements GetOnlineStatementList {

	/**
	 * Used only through the two getters; any other server must be reached by calling the URL
	 * overload.
	 */
	private java.lang.String GetOnlineStatementList_address = "http://localhost:8012/GetOnlineStatementList";

	public java.lang.String getGetOnlineStatementListAddress() {
		return GetOnlineStatementList_address;
	}

	public GetOnlineStatementListPortType getGetOnlineStatementList() throws javax.xml.rpc.ServiceException {
		return getGetOnlineStatementList(StatementBindingStub.toURL(GetOnlineStatementList_address));
	}

	/**
	 * Any URL is accepted here; StatementWebServiceTest passes its own test server's address this
	 * way instead of the default.
	 */
	public GetOnlineStatementListPortType getGetOnlineStatementList(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
		return new GetOnlineStatementListBindingStub(portAddress, this);
	}
}
