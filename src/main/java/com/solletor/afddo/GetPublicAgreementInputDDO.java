/*
 * Request bean naming one public agreement by an id of the kind GetPublicAgreementList returns.
 * contactId stays 0 when not set, as in the tests.
 */
package com.solletor.afddo;

/**
 * Input of the GetPublicAgreement operation: the contact and the id of the agreement.
 */
public class GetPublicAgreementInputDDO {

	private int contactId;

	private String publicInsertId;

	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	public String getPublicInsertId() {
		return publicInsertId;
	}

	public void setPublicInsertId(String publicInsertId) {
		this.publicInsertId = publicInsertId;
	}
}
