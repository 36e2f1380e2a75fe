/*
 * Port for listing an account's statements. Its one method passes the operation name and reply
 * class to StatementBindingStub.invoke, which does all mapping and sending.
 */
package com.solletor.statementservice.GetOnlineStatementList;

import com.solletor.afddo.GetOnlineStatementListInputDDO;
import com.solletor.afddo.GetOnlineStatementListOutputDDO;
import com.solletor.statementservice.StatementBindingStub;

/**
 * Binding stub of the GetOnlineStatementList port: asks the server for the list of an account's online statements.
 * GenericServiceInvoker finds it by name.
 */
public class GetOnlineStatementListBindingStub extends StatementBindingStub implements GetOnlineStatementListPortType {

	public GetOnlineStatementListBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
		super(endpointURL, service);
	}

	public GetOnlineStatementListOutputDDO getOnlineStatementList(GetOnlineStatementListInputDDO input) throws java.rmi.RemoteException {
		// The name must match the operation the server deploys in the service namespace; a
		// mismatch ends in an AxisFault from the server.
		return invoke("getOnlineStatementList", input, GetOnlineStatementListOutputDDO.class);
	}
}
