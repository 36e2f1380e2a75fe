/*
 * JAX-RPC service interface that hands out a stub for the public agreement port, with or without a
 * given URL, and reports its address.
 */
package com.solletor.statementservice.GetPublicAgreement;

import java.net.URL;

public interface GetPublicAgreement extends javax.xml.rpc.Service {
    public GetPublicAgreementPortType getGetPublicAgreement() throws javax.xml.rpc.ServiceException;

    public GetPublicAgreementPortType getGetPublicAgreement(URL portAddress) throws javax.xml.rpc.ServiceException;

    public java.lang.String getGetPublicAgreementAddress();

}
