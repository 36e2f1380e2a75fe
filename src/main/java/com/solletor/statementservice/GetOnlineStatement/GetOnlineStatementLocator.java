/*
 * Service locator for the statement port. The no-argument getter turns the fixed default address
 * into a URL and hands it to the URL overload, which builds a new GetOnlineStatementBindingStub
 * tied to this Service on every call.
 */
package com.solletor.statementservice.GetOnlineStatement;

import com.solletor.statementservice.StatementBindingStub;

/**
 * The GetOnlineStatement service: hands out its port, a GetOnlineStatementBindingStub.
 */
public class GetOnlineStatementLocator extends org.apache.axis.client.Service implements GetOnlineStatement {

	/**
	 * Read by both the address getter and the no-argument port getter. A malformed value would
	 * surface as a ServiceException from StatementBindingStub.toURL.
	 */
	private java.lang.String GetOnlineStatement_address = "http://localhost:8012/GetOnlineStatement";

	public java.lang.String getGetOnlineStatementAddress() {
		return GetOnlineStatement_address;
	}

	public GetOnlineStatementPortType getGetOnlineStatement() throws javax.xml.rpc.ServiceException {
		return getGetOnlineStatement(StatementBindingStub.toURL(GetOnlineStatement_address));
	}

	public GetOnlineStatementPortType getGetOnlineStatement(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
		return new GetOnlineStatementBindingStub(portAddress, this);
	}
}
