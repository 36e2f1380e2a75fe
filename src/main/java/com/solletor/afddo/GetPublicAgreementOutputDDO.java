/*
 * Reply bean for one agreement, shaped like GetOnlineStatementOutputDDO; the tests expect status
 * "OK" when the PDF was found.
 */
package com.solletor.afddo;

/**
 * Output of the GetPublicAgreement operation: the status and the agreement as PDF data, which
 * StatementWebService fills from the reply's attachment.
 */
public class GetPublicAgreementOutputDDO {

	private String status;

	private byte[] pdfData;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public byte[] getPdfData() {
		return pdfData;
	}

	public void setPdfData(byte[] pdfData) {
		this.pdfData = pdfData;
	}
}
