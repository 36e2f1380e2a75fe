/*
 * Request bean for listing one account's statements. StatementBindingStub uses its simple class
 * name as the XML type name, so renaming the class changes what is sent.
 */
package com.solletor.afddo;

/**
 * Input of the GetOnlineStatementList operation: the contact and the account (dwbuid) whose
 * statements are listed.
 */
public class GetOnlineStatementListInputDDO {

	private int contactId;

	private String dwbuid;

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
}
