/*
 * Request bean whose only field, contactId, stays 0 when left unset, as in the tests.
 */
package com.solletor.afddo;

/**
 * Input of the GetPublicAgreementList operation.
 */
public class GetPublicAgreementListInputDDO {

	private int contactId;

	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}
}
