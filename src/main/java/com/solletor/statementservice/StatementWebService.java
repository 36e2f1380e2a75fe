/*
 * Implements the statement service by giving each operation a SOAP path and a service name, which
 * GenericServiceInvoker turns into an endpoint URL and a generated binding stub class and method.
 * The list operations just cast the returned bean. The two single-document operations also read
 * the stub's attachments and store the first one as the bean's PDF data. A URL must reach the
 * invoker through setWebServiceUrl or setStmtServiceUrl before any call.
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
import com.solletor.statementshared.ServiceException;
import com.solletor.statementshared.StatementService;

import java.io.IOException;
import java.util.Vector;

import javax.xml.soap.SOAPException;

/**
 * Statement web service implementation.
 */
public class StatementWebService implements StatementService {
	
	/**
	 * Read only by the getter; the invoker does not use it until setStmtServiceUrl passes it on.
	 */
	private String stmtServiceUrl = "http://localhost:8012";
	
	/**
	 * Static, so every instance shares one invoker and one URL: setting the URL on any instance
	 * changes the endpoint for all of them.
	 */
	private static GenericServiceInvoker invoker = new GenericServiceInvoker();
	
	public void setWebServiceUrl(String value) throws ServiceException {
		invoker.setWebServiceUrl(value);
	}

	/**
	 * Changes a static flag for all utilities; input and output fields are logged only if the
	 * logger's debug level is also enabled.
	 */
	public void setLogMessages(boolean flag) throws ServiceException {
		StatementServiceUtilities.logMessages = flag;
	}

	public GetOnlineStatementListOutputDDO getOnlineStatementList(GetOnlineStatementListInputDDO ddo) throws ServiceException  {
		// The path is appended to the base URL. The service name selects the class
		// GetOnlineStatementList.GetOnlineStatementListBindingStub in this package and its method
		// getOnlineStatementList. A null ddo becomes a one-element array, and its getClass call
		// fails inside invokeService, which reports it as a ServiceException.
		String SOAP_MESSAGE = "/GetOnlineStatementList";
		String SERVICE = "GetOnlineStatementList";
		GetOnlineStatementListOutputDDO rv = (GetOnlineStatementListOutputDDO)invoker.invokeService(SOAP_MESSAGE, SERVICE , ddo).getOutputDDO();
		
		return rv;
	}
	
	public GetPublicAgreementListOutputDDO getPublicAgreementList(GetPublicAgreementListInputDDO ddo) throws ServiceException  {
		String SOAP_MESSAGE = "/GetPublicAgreementList";
		String SERVICE = "GetPublicAgreementList";	
		GetPublicAgreementListOutputDDO rv = (GetPublicAgreementListOutputDDO)invoker.invokeService(SOAP_MESSAGE, SERVICE, ddo).getOutputDDO();		
		return rv;
	}
	
	public GetPublicAgreementOutputDDO getPublicAgreement(GetPublicAgreementInputDDO ddo) throws ServiceException  {
		String SOAP_MESSAGE = "/GetPublicAgreement";
		String SERVICE = "GetPublicAgreement";
		
		GenericServiceResult result = invoker.invokeService(SOAP_MESSAGE, SERVICE , ddo);
		
		GetPublicAgreementOutputDDO rv = (GetPublicAgreementOutputDDO) result.getOutputDDO();
		
		try {
			
			// Attachments are read from the same stub that made the call, which the result
			// carries.
			Vector<byte[]> attachmentBytes =  StatementServiceUtilities.readAttachmentAsByteStream(result);

			// Only the first attachment is kept. With none, an empty array is stored, so callers
			// can take its length without a null check.
			if(attachmentBytes.size() > 0) { 
				rv.setPdfData(attachmentBytes.get(0));
			} else {
				byte[] emptyData = new byte[0];
				rv.setPdfData(emptyData);
			}
			
			return rv;
			
		} catch (SOAPException e) {
			// The cause is not passed on; only this message reaches the caller.
			throw new ServiceException ("Error getting attachments from binding stub");
		} catch (IOException e) {
			throw new ServiceException ("Error reading data from attachment input stream");
		}
	}
	
	/**
	 * Same steps as getPublicAgreement: invoke, cast, then take the first attachment as the PDF
	 * data.
	 */
	public GetOnlineStatementOutputDDO getOnlineStatement(GetOnlineStatementInputDDO ddo) throws ServiceException  {
		String SOAP_MESSAGE = "/GetOnlineStatement";
		String SERVICE = "GetOnlineStatement";
		
		GenericServiceResult result = invoker.invokeService(SOAP_MESSAGE, SERVICE , ddo);
		
		GetOnlineStatementOutputDDO rv = (GetOnlineStatementOutputDDO)result.getOutputDDO();
		
		
		try {
			
			Vector<byte[]> attachmentBytes =  StatementServiceUtilities.readAttachmentAsByteStream(result);

			if(attachmentBytes.size() > 0) {  
				rv.setPdfData(attachmentBytes.get(0));
			} else {
				byte[] emptyData = new byte[0];
				rv.setPdfData(emptyData);
			}
			
			return rv;
			
		} catch (SOAPException e) {
			throw new ServiceException ("Error getting attachments from binding stub");
		} catch (IOException e) {
			throw new ServiceException ("Error reading data from attachment input stream");
		}
	}

	/**
	 * Sends an HTTP GET to the shared base URL with the command appended and returns the response
	 * body.
	 */
	public String SendHTTPCommand(String command) throws ServiceException {
		return invoker.sendHTTPCommand(command);
		
	}
	
	/**
	 * @return Returns the stmtServiceUrl.
	 */
	public String getStmtServiceUrl() {
		return stmtServiceUrl;
	}
	
	/**
	 * @param stmtServiceUrl The stmtServiceUrl to set.
	 */
	public void setStmtServiceUrl(String stmtServiceUrl) {
		this.stmtServiceUrl = stmtServiceUrl;
		// Passes the new value on to the shared invoker, so calls from every instance use it.
		setWebServiceUrl(stmtServiceUrl);
	}
	
	
}
