/*
 * Remote port contract: one call turns a statement list input object into its output, or throws
 * RemoteException.
 */
package com.solletor.statementservice.GetOnlineStatementList;

public interface GetOnlineStatementListPortType extends java.rmi.Remote {
    public com.solletor.afddo.GetOnlineStatementListOutputDDO getOnlineStatementList(com.solletor.afddo.GetOnlineStatementListInputDDO input) throws java.rmi.RemoteException;
}
