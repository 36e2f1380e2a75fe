package com.solletor.statementservice;

import com.solletor.statementshared.ServiceException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;

/**
 * Class to dynamically invoke a SOAP web service through its generated binding stub,
 * located by naming convention.
 */
public class GenericServiceInvoker {

	 /**
	  * Base URL for every call. The SOAP message path is appended to it, or the HTTP command for
	  * sendHTTPCommand. It stays null until setWebServiceUrl is called.
	  */
	 private String webServiceUrl;

	 /**
	  * Extra package segment placed between this class's package and the per-service stub package;
	  * empty means none. It must not be null, since trim() is called on it.
	  */
	 private String stubPackage = "";
	 
	 /**
	  * One Axis Service shared by every stub this invoker creates.
	  */
	 private Service soapService = new Service();
	 
	 private  StatementServiceUtilities utilities = new StatementServiceUtilities();
	 
	 /**
	  * Constructor.
	  */
	 public GenericServiceInvoker() 
	 {
	 }
	 
	 /**
	  * Constructor allowing binding stubs to be in a certain sub-package of the current package.
	  * 
	  * @param stubPackage The package where the stubs reside
	  */
	 public GenericServiceInvoker(String  stubPackage) {
		 this.stubPackage = stubPackage;
	 }
	 
	 /**
	  * Sets the URL that will be used to locate the web service.
	  * 
	  * @param webServiceUrl The URL that will be used to locate the web service.
	  */
	 public void setWebServiceUrl(String webServiceUrl) {
		 this.webServiceUrl = webServiceUrl;
	 }

	 /**
	  * Invokes a web service dynamically.
	  * 
	  * @param soapMsg The SOAP service name plus data the web service will need to self-identify.
	  * @param service The name of the service to invoke within the Web Service.
	  * @param inputDDOs The array of beans that represents the input data.
	  * @return The GenericServiceResult that wraps the result bean and the Axis generated binding stub
	  * @throws ServiceException If there is a problem invoking the web service.
	  */
	 public GenericServiceResult invokeService(String soapMsg, String service, Object[] inputDDOs) throws ServiceException 
	 {			
		if (null == inputDDOs) {
				throw new ServiceException("Attempted to invoke service " + soapMsg + " with null input");
		 }
		
		
		 // Show the values we are about to pass to the service
		 for (Object inputDDO : inputDDOs) {
			 utilities.displayInputFields(inputDDO, soapMsg);
		 }
		 
 		try
		 {
				 			
			 Class bindingStubClass = getBindingClassForService(service);		 
			 // Binding stubs are built through their (URL, javax.xml.rpc.Service) constructor.
			 // getConstructor needs the declared types exactly, so the interface type is named
			 // here, not the Axis Service class.
			 Class[] parTypes = { URL.class, javax.xml.rpc.Service.class };
			 Constructor bindingStubCtor = bindingStubClass.getConstructor(parTypes);
		     URL endpoint = new URL(this.webServiceUrl + soapMsg);
		     Object[] argList = { endpoint, soapService };
		     Stub stub = (Stub)bindingStubCtor.newInstance(argList);

			 
			 Class[] operationParTypes = new Class[inputDDOs.length];
			 Object[] operationArgList = new Object[inputDDOs.length];
			 
			 // Parameter types come from the runtime classes of the inputs. A null element throws
			 // here and is reported through the final catch as a ServiceException.
			 for (int i=0; i<inputDDOs.length;i++) {
				 operationParTypes[i] = inputDDOs[i].getClass();
				 operationArgList[i] = inputDDOs[i];
			 }
			 
			 Method meth = getMethodForService(bindingStubClass, service, operationParTypes);
			 Object outputDDO = meth.invoke(stub, operationArgList);			 
			 
			 // Show the values of the object that was returned 
			 utilities.displayOutputFields(outputDDO, soapMsg);
						
			 return new GenericServiceResult(outputDDO, stub);
		 }
	 
		 catch (ClassNotFoundException e) {
			throw new ServiceException("Error in Binding Stub Class name convention for API " + e);
		} catch (NoSuchMethodException e) {
			throw new ServiceException("Error in API Method name convention " + e);
		} catch (MalformedURLException e){
			utilities.logMessage("MalformedURLException: In StatementService " + soapMsg);
			throw new ServiceException("Error accessing SOAP URL " + e);
		} catch (InvocationTargetException e){
			utilities.logMessage("InvocationTargetException: In StatementService " + e);
			Throwable cause = e.getCause();
			throw new ServiceException(cause);
		} catch (Exception e){
			throw new ServiceException(e);
		}
	 }
	 
	 /**
	  * Invokes a web service dynamically.
	  * 
	  * @param soapMsg The SOAP service name plus data the web service will need to self-identify.
	  * @param service The name of the service to invoke within the Web Service.
	  * @param inputDDO The bean that represents the input data.
	  * @return The GenericServiceResult that wraps the result bean and the Axis generated binding stub
	  * @throws ServiceException If there is a problem invoking the web service.
	  */
	 public GenericServiceResult invokeService(String soapMsg, String service, Object inputDDO) throws ServiceException 
	 {
	
		Object[] inputDDOs = {inputDDO};
		return this.invokeService(soapMsg, service, inputDDOs);
				
	 }

	 
	 /**
	  * Gets the binding stub class for the service.
	  * 
	  * @param service The name of the service.
	  * @throws ClassNotFoundException If the binding stub class cannot be found.
	  */
	 private Class getBindingClassForService(String service) throws ClassNotFoundException {
		
		// For example "GetOnlineStatement" with no stubPackage gives
		// com.solletor.statementservice.GetOnlineStatement.GetOnlineStatementBindingStub. A
		// stubPackage of "stubs" is inserted after statementservice. An empty service name makes
		// substring throw.
		String className = service.substring(0, 1).toUpperCase() + service.substring(1) + "BindingStub";
		String bindingClassName = null;
		if (stubPackage.trim().equals("")) {
			bindingClassName =  this.getClass().getPackage().getName()	+ "." + service + "." + className ;		
		} else {
			bindingClassName =  this.getClass().getPackage().getName() + "." + stubPackage + "." + service + "." + className ;
		}
		return Class.forName(bindingClassName);
	 } 
	 
	 /**
	  * Gets the method for the service.
	  * 
	  * @param targetClass The binding stub implementation class.
	  * @param service The name of the service.
	  * @param parameterTypeList List of parameter types for error checking.
	  * @throws NoSuchMethodException If no method with the service name can be found.
	  */
	 private Method getMethodForService(Class targetClass, String service, Class[] parameterTypeList) throws NoSuchMethodException
	 {
			Method method = null;
			// For example "GetOnlineStatement" becomes "getOnlineStatement".
			String methodName = service.substring(0, 1).toLowerCase() + service.substring(1);
			try {
				// An exact match on the runtime input classes is tried first. Failing that, any
				// public method with the name is taken. With overloads, the last one returned by
				// getMethods wins, an order Java does not fix.
				method = targetClass.getMethod(methodName, parameterTypeList);
			} catch (NoSuchMethodException e) {
				// Check for matching method name
				for (Method m : targetClass.getMethods()) {
					if (m.getName().equals(methodName)) {
						method = m;
					}
				}
				
				if (method == null) {
					// A method with the requested name could not be found
					throw new NoSuchMethodException();
				}
			}
			
			return method;	
	 }
	
	 /**
	  * Sends a command directly into the service via HTTP.  The web service URL set on this 
	  * object is used as the base for the URL and the command is then appended.
	  * 
	  * @param command HTTP command to send to the service.
	  * @return String response from the service.
	  * @throws ServiceException If there is a problem sending the command to the service.
	  */
	 public String sendHTTPCommand(String command) throws ServiceException {
		
		HttpClient client = new HttpClient();
		GetMethod method = new GetMethod(webServiceUrl + command);
		
		try {
			// The status code is not checked; whatever body comes back is returned.
			client.executeMethod(method);
			return method.getResponseBodyAsString();		
		} catch (Exception e) {
			throw new ServiceException("" + e);
		} finally {
			// Runs on success and on failure, so the connection is always handed back to
			// HttpClient.
			method.releaseConnection();
		}
	 }

}
