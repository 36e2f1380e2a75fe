/*
 * Transport-neutral facade over the four statement and agreement lookups plus a raw command call;
 * every method signals failure with the unchecked ServiceException instead of the ports'
 * RemoteException.
 */
package com.solletor.statementshared;

import com.solletor.afddo.GetOnlineStatementInputDDO;
import com.solletor.afddo.GetOnlineStatementListInputDDO;
import com.solletor.afddo.GetOnlineStatementListOutputDDO;
import com.solletor.afddo.GetOnlineStatementOutputDDO;
import com.solletor.afddo.GetPublicAgreementInputDDO;
import com.solletor.afddo.GetPublicAgreementListInputDDO;
import com.solletor.afddo.GetPublicAgreementListOutputDDO;
import com.solletor.afddo.GetPublicAgreementOutputDDO;

public interface StatementService {
	public GetOnlineStatementListOutputDDO getOnlineStatementList(GetOnlineStatementListInputDDO input) throws ServiceException;
	
	public GetOnlineStatementOutputDDO getOnlineStatement(GetOnlineStatementInputDDO input) throws ServiceException;

	public GetPublicAgreementListOutputDDO getPublicAgreementList(GetPublicAgreementListInputDDO input) throws ServiceException;
	
	public GetPublicAgreementOutputDDO getPublicAgreement(GetPublicAgreementInputDDO input) throws ServiceException;

	/**
	 * Takes and returns plain strings, unlike the other methods, which exchange the afddo input
	 * and output objects.
	 */
	public String SendHTTPCommand(String command) throws ServiceException;
}
