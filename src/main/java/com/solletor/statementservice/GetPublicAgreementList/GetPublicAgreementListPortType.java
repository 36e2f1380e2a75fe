/*
 * Remote port contract: one call turns an agreement list input object into its output, or throws
 * RemoteException.
 */
package com.solletor.statementservice.GetPublicAgreementList;

public interface GetPublicAgreementListPortType extends java.rmi.Remote {
    public com.solletor.afddo.GetPublicAgreementListOutputDDO getPublicAgreementList(com.solletor.afddo.GetPublicAgreementListInputDDO input) throws java.rmi.RemoteException;
}
