/*
 * JAX-RPC service interface that hands out a stub for the public agreement list port, with or
 * without a given URL, and reports the port address.
 */
package com.solletor.statementservice.GetPublicAgreementList;

import java.net.URL;

public interface GetPublicAgreementList extends javax.xml.rpc.Service {
    public GetPublicAgreementListPortType getGetPublicAgreementList() throws javax.xml.rpc.ServiceException;

    public GetPublicAgreementListPortType getGetPublicAgreementList(URL portAddress) throws javax.xml.rpc.ServiceException;

    public java.lang.String getGetPublicAgreementListAddress();

}
