/*
 * Port for listing public agreements. Its one method passes the operation name and reply class to
 * StatementBindingStub.invoke, which maps, sends and casts.
 */
package com.solletor.statementservice.GetPublicAgreementList;

import com.solletor.afddo.GetPublicAgreementListInputDDO;
import com.solletor.afddo.GetPublicAgreementListOutputDDO;
import com.solletor.statementservice.StatementBindingStub;

/**
 * Binding stub of the GetPublicAgreementList port: asks the server for the list of the public agreements.
 * GenericServiceInvoker finds it by name.
 */
public class GetPublicAgreementListBindingStub extends StatementBindingStub implements GetPublicAgreementListPortType {

	public GetPublicAgreementListBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
		super(endpointURL, service);
	}

	public GetPublicAgreementListOutputDDO getPublicAgreementList(GetPublicAgreementListInputDDO input) throws java.rmi.RemoteException {
		// The operation name must match the server's deployed operation in the service namespace;
		// a mismatch comes back as an AxisFault.
		return invoke("getPublicAgreementList", input, GetPublicAgreementListOutputDDO.class);
	}
}
