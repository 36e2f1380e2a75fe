/*
 * Remote port contract: one call turns a statement input object into its output, or throws
 * RemoteException.
 */
package com.solletor.statementservice.GetOnlineStatement;

public interface GetOnlineStatementPortType extends java.rmi.Remote {
    public com.solletor.afddo.GetOnlineStatementOutputDDO getOnlineStatement(com.solletor.afddo.GetOnlineStatementInputDDO input) throws java.rmi.RemoteException;
}
