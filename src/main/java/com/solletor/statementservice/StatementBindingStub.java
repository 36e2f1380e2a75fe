/*
 * Builds and sends one Axis Call per request. invoke creates the Call from the Stub, registers
 * bean mappings for every afddo class, points the Call at the endpoint given to the constructor,
 * runs it with the input as its single argument and returns the typed reply. Subclasses supply
 * only the operation name and the reply class, and the locators use toURL to turn their default
 * address into the URL passed to the constructor. No Call is reused, so the mappings are
 * registered again on each invocation.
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
import com.solletor.afddo.OnlineStatementDDO;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * What the four binding stubs share: each call maps the afddo beans, invokes its operation
 * (RPC/encoded) at the stub's endpoint and keeps the reply's attachments for getAttachments().
 */
public abstract class StatementBindingStub extends Stub {

	/**
	 * Namespace of the operations and of the afddo types; the server dispatches on it.
	 */
	public static final String NAMESPACE = "urn:StatementService";

	/**
	 * Every bean that can appear in any request or reply, including the nested OnlineStatementDDO.
	 * A new afddo class left out of this list would have no bean mapping on the Call.
	 */
	private static final Class[] BEAN_CLASSES = {
		GetOnlineStatementListInputDDO.class, GetOnlineStatementListOutputDDO.class, OnlineStatementDDO.class,
		GetOnlineStatementInputDDO.class, GetOnlineStatementOutputDDO.class,
		GetPublicAgreementListInputDDO.class, GetPublicAgreementListOutputDDO.class,
		GetPublicAgreementInputDDO.class, GetPublicAgreementOutputDDO.class };

	protected StatementBindingStub(URL endpointURL, javax.xml.rpc.Service service) {
		// A null service is replaced by a fresh Axis Service, so a stub can be built without a
		// locator.
		super.service = (service == null) ? new org.apache.axis.client.Service() : service;
		super.cachedEndpoint = endpointURL;
	}

	/**
	 * Calls the operation with the input bean and returns the reply bean.
	 * 
	 * @throws java.rmi.RemoteException An AxisFault when the call fails or the server answers with a fault.
	 */
	protected <T> T invoke(String operation, Object input, Class<T> outputClass) throws java.rmi.RemoteException {
		Call call;
		try {
			call = _createCall();
		} catch (javax.xml.rpc.ServiceException e) {
			throw new AxisFault("Failure trying to get the Call object", e);
		}
		// Each bean's XML type is its simple class name in NAMESPACE; for example,
		// OnlineStatementDDO maps to {urn:StatementService}OnlineStatementDDO, and the server must
		// use the same names.
		for (Class beanClass : BEAN_CLASSES) {
			call.registerTypeMapping(beanClass, new QName(NAMESPACE, beanClass.getSimpleName()),
					BeanSerializerFactory.class, BeanDeserializerFactory.class);
		}
		call.setTargetEndpointAddress(cachedEndpoint);
		call.setOperationName(new QName(NAMESPACE, operation));
		// The parameter type is taken from the runtime class of input, so a null input throws a
		// NullPointerException here, before anything is sent.
		call.addParameter("input", new QName(NAMESPACE, input.getClass().getSimpleName()), ParameterMode.IN);
		call.setReturnType(new QName(NAMESPACE, outputClass.getSimpleName()), outputClass);
		Object output = call.invoke(new Object[] { input });
		// Copies the attachments of this Call's reply into the stub, so getAttachments() on this
		// stub returns them after the call.
		extractAttachments(call);
		// Throws ClassCastException if the reply bean is of another class, rather than returning
		// the wrong type.
		return outputClass.cast(output);
	}

	/**
	 * The URL of a locator's default address.
	 */
	public static URL toURL(String address) throws javax.xml.rpc.ServiceException {
		try {
			// For example, an address without a scheme fails here and becomes a ServiceException,
			// which the locators pass on.
			return new URL(address);
		} catch (MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
	}
}
