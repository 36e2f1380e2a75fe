/*
 * Port for fetching one public agreement. The method hands its operation name and reply class to
 * StatementBindingStub.invoke, which maps the beans, calls the endpoint and casts the reply.
 */
package com.solletor.statementservice.GetPublicAgreement;

import com.solletor.afddo.GetPublicAgreementInputDDO;
import com.solletor.afddo.GetPublicAgreementOutputDDO;
import com.solletor.statementservice.StatementBindingStub;

/**
 * Binding stub of the GetPublicAgreement port: asks the server for a public agreement, whose PDF comes back as an attachment.
 * GenericServiceInvoker finds it by name.
 */
public class GetPublicAgreementBindingStub extends StatementBindingStub implements GetPublicAgreementPortType {

	public GetPublicAgreementBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) {
		super(endpointURL, service);
	}

	public GetPublicAgreementOutputDDO getPublicAgreement(GetPublicAgreementInputDDO input) throws java.rmi.RemoteException {
		// The operation string must equal the operation the server deploys, including the
		// lowercase first letter, or the server answers with a fault.
		return invoke("getPublicAgreement", input, GetPublicAgreementOutputDDO.class);
	}
}
