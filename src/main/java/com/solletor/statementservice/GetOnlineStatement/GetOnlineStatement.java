/*
 * JAX-RPC service interface that hands out a stub for the online statement port, with or without a
 * given URL, and reports its address.
 */
package com.solletor.statementservice.GetOnlineStatement;

import java.net.URL;

public interface GetOnlineStatement extends javax.xml.rpc.Service {
    public GetOnlineStatementPortType getGetOnlineStatement() throws javax.xml.rpc.ServiceException;

    public GetOnlineStatementPortType getGetOnlineStatement(URL portAddress) throws javax.xml.rpc.ServiceException;

    public java.lang.String getGetOnlineStatementAddress();

}
