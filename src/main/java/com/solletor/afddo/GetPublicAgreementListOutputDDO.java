/*
 * Reply bean for the agreement list. Each entry is a value to put into GetPublicAgreementInputDDO
 * to fetch that agreement's PDF.
 */
package com.solletor.afddo;

/**
 * Output of the GetPublicAgreementList operation: the status and the id of each public
 * agreement.
 */
public class GetPublicAgreementListOutputDDO {

	private String status;

	private String[] publicInsertId;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String[] getPublicInsertId() {
		return publicInsertId;
	}

	public void setPublicInsertId(String[] publicInsertId) {
		this.publicInsertId = publicInsertId;
	}
}
