/*
 * Runs the statement library against a local service from main, calling each enabled operation in
 * a fixed order: online statement, statement list, public agreement, then agreement list. All
 * calls share one StatementWebService and one date format, both set in main before any call. Each
 * call catches every Throwable and prints it, so one failing call does not stop the next. The two
 * single-document calls also write the returned PDF bytes to a file.
 */
package com.solletor.statementservice;

import com.solletor.afddo.GetOnlineStatementInputDDO;
import com.solletor.afddo.GetOnlineStatementListInputDDO;
import com.solletor.afddo.GetOnlineStatementListOutputDDO;
import com.solletor.afddo.GetOnlineStatementOutputDDO;
import com.solletor.afddo.GetPublicAgreementInputDDO;
import com.solletor.afddo.GetPublicAgreementListInputDDO;
import com.solletor.afddo.GetPublicAgreementListOutputDDO;
import com.solletor.afddo.GetPublicAgreementOutputDDO;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

/**
 * Test harness to check the functionality of the Statement Service library.
 */
public class StatementServiceTestHarness {

	
	private static StatementWebService service;
	
	private static SimpleDateFormat bwDateFormat;
	
	/**
	 * These flags choose which calls main makes; as set, only the two online statement calls run.
	 */
	private static boolean getOnlineStatementList = true;
	private static boolean getOnlineStatement = true;
	private static boolean getPublicAgreementList = false;
	private static boolean getPublicAgreement = false;
	private static String dwbuid = "898989";
	private static String statementDate = "2009-05-26";
	
	private static String WEB_SERVICE_URL = "http://localhost:8012";
	
	public static void main(String[] args) {
	
		service = new StatementWebService();
		service.setWebServiceUrl(WEB_SERVICE_URL);
		
		// Must be set before getOnlineStatement runs, since that call parses statementDate with
		// it; statementDate matches this yyyy-MM-dd pattern.
		bwDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		if(getOnlineStatement) {
			getOnlineStatement();
		}
		
		if(getOnlineStatementList) {
			getOnlineStatementList();
		}
		
		if(getPublicAgreement) {
			getPublicAgreement();
		}
		
		if(getPublicAgreementList) {
			getPublicAgreementList();
		}
		
	}
	
	private static void getOnlineStatement() {
	
		// Catching Throwable means a parse error, a ServiceException or a null array is printed
		// and main moves on.
		try {
			GetOnlineStatementInputDDO ddo = new GetOnlineStatementInputDDO();
			
			ddo.setContactId(-1);
			ddo.setDwbuid(dwbuid);
			ddo.setStatementDate(bwDateFormat.parse(statementDate));
			
			GetOnlineStatementOutputDDO output = service.getOnlineStatement(ddo);
			// StatementWebService sets pdfData to the first attachment or to an empty array, so a
			// length of 0 means no attachment arrived.
			System.out.println("GetOnlineStatement " + output.getStatus() + ": " + output.getPdfData().length+ " bytes of pdf data");
			// The folder in this fixed path must exist, or FileOutputStream throws and the catch
			// below prints it.
			writeByteArrayToFile(output.getPdfData(), new File("C:\\temp\\statement.pdf"));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	private static void getOnlineStatementList() {
		try {
		GetOnlineStatementListInputDDO ddo = new GetOnlineStatementListInputDDO();
		
		ddo.setContactId(-1);
		ddo.setDwbuid(dwbuid);
		
		GetOnlineStatementListOutputDDO output = service.getOnlineStatementList(ddo);
		
		// If the returned array is null, length throws a NullPointerException, which the catch
		// below prints.
		System.out.println("GetOnlineStatementList " + output.getStatus() + ": " + output.getOnlineStatement().length + " records returned");
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	private static void getPublicAgreement() {
		try {
		GetPublicAgreementInputDDO ddo = new GetPublicAgreementInputDDO();
		
		ddo.setContactId(-1);
		ddo.setPublicInsertId("WorksOkay");
		
		GetPublicAgreementOutputDDO output = service.getPublicAgreement(ddo);
		
		
		System.out.println("GetPublicAgreement " + output.getStatus() + ": " + output.getPdfData().length+ " bytes of pdf data");
		
		writeByteArrayToFile(output.getPdfData(), new File("C:\\temp\\agreement.pdf"));
		
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	private static void getPublicAgreementList() {
		try {
			GetPublicAgreementListInputDDO ddo = new GetPublicAgreementListInputDDO();
			
			ddo.setContactId(-1);
			
			GetPublicAgreementListOutputDDO output = service.getPublicAgreementList(ddo);
			
			System.out.println("GetPublicAgreementList " + output.getStatus() + ": " + output.getPublicInsertId().length + " records returned");
			} catch (Throwable t) {
			t.printStackTrace();
			}
	}
	
	/**
	 * Replaces any existing file content with the whole array; any exception goes to the caller's
	 * catch.
	 */
	private static void writeByteArrayToFile(byte[] bytes, File file) throws Exception {
		
		FileOutputStream writer = new FileOutputStream(file);
		writer.write(bytes);
		writer.flush();
		writer.close();
	}


}
