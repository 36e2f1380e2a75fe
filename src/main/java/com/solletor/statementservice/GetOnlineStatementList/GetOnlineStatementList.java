/*
 * JAX-RPC service interface that hands out a stub for the online statement list port, with or
 * without a given URL, and reports the port address.
 */
package com.solletor.statementservice.GetOnlineStatementList;

import java.net.URL;

public interface GetOnlineStatementList extends javax.xml.rpc.Service {
    public GetOnlineStatementListPortType getGetOnlineStatementList() throws javax.xml.rpc.ServiceException;

    public GetOnlineStatementListPortType getGetOnlineStatementList(URL portAddress) throws javax.xml.rpc.ServiceException;

    public java.lang.String getGetOnlineStatementListAddress();

}
