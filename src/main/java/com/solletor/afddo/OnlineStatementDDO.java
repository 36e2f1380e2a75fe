/*
 * Element type of the statement list reply's array; StatementBindingStub registers it so that each
 * element is deserialized as a bean.
 */
package com.solletor.afddo;

/**
 * One statement in the statement list. Its date is the one to ask GetOnlineStatement for.
 */
public class OnlineStatementDDO {

	private java.util.Date statementDate;

	public java.util.Date getStatementDate() {
		return statementDate;
	}

	public void setStatementDate(java.util.Date statementDate) {
		this.statementDate = statementDate;
	}
}
