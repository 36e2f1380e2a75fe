/*
 * Remote port contract: one call turns an agreement input object into its output, or throws
 * RemoteException.
 */
package com.solletor.statementservice.GetPublicAgreement;

public interface GetPublicAgreementPortType extends java.rmi.Remote {
    public com.solletor.afddo.GetPublicAgreementOutputDDO getPublicAgreement(com.solletor.afddo.GetPublicAgreementInputDDO input) throws java.rmi.RemoteException;
}
