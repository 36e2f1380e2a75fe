/*
 * Port for fetching one statement. Its single operation delegates to StatementBindingStub.invoke,
 * which maps the beans, sends the call to this stub's endpoint and casts the reply.
 */
package com.solletor.statementservice.GetOnlineStatement;

import com.solletor.afddo.GetOnlineStatementInputDDO;
import com.solletor.afddo.GetOnlineStatementOutputDDO;
import com.solletor.statementservice.StatementBindingStub;

/**
 * Binding stub of the GetOnlineStatement port: asks the server for an online statement, whose PDF comes back as an attachment.
 * GenericServiceInvoker finds it by name.
 */
public class GetOnlineStatementBindingStub extends StatementBindingStub implements GetOnlineStatementPortType {

	public GetOnlineStatementBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
		super(endpointURL, service);
	}

	/**
	 * The operation string is the element name the server dispatches on, so it must match the
	 * deployed operation exactly, including the lowercase first letter.
	 */
	public GetOnlineStatementOutputDDO getOnlineStatement(GetOnlineStatementInputDDO input) throws java.rmi.RemoteException {
		return invoke("getOnlineStatement", input, GetOnlineStatementOutputDDO.class);
	}
}
