/*
 * Reply bean for the statement list, filled by the Axis bean deserializer through these getters
 * and setters.
 */
package com.solletor.afddo;

/**
 * Output of the GetOnlineStatementList operation: the status and the account's statements.
 */
public class GetOnlineStatementListOutputDDO {

	private String status;

	/**
	 * Entries keep the server's order; the tests expect the earlier date first.
	 */
	private OnlineStatementDDO[] onlineStatement;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public OnlineStatementDDO[] getOnlineStatement() {
		return onlineStatement;
	}

	public void setOnlineStatement(OnlineStatementDDO[] onlineStatement) {
		this.onlineStatement = onlineStatement;
	}
}
