/*
 * Request bean for fetching one statement PDF. StatementBindingStub registers it under its simple
 * class name in the service namespace, so renaming the class changes its type name on the wire.
 */
package com.solletor.afddo;

/**
 * Input of the GetOnlineStatement operation: the contact, the account (dwbuid) and the date of
 * the statement.
 */
public class GetOnlineStatementInputDDO {

	private int contactId;

	private String dwbuid;

	/**
	 * Without a date the call ends in ServiceException, as StatementWebServiceTest checks.
	 */
	private java.util.Date statementDate;

	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	public String getDwbuid() {
		return dwbuid;
	}

	public void setDwbuid(String dwbuid) {
		this.dwbuid = dwbuid;
	}

	public java.util.Date getStatementDate() {
		return statementDate;
	}

	public void setStatementDate(java.util.Date statementDate) {
		this.statementDate = statementDate;
	}
}
