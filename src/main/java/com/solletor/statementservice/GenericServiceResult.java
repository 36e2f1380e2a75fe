/*
 * Pairs the bean returned by a dynamic service call with the Axis binding stub that made it, so
 * callers can later read that stub's attachments.
 */
package com.solletor.statementservice;

import org.apache.axis.client.Stub;

public class GenericServiceResult {
	
	private Object outputDDO;
	
	private Stub stub;
	
	public GenericServiceResult(Object outputDDO, Stub stub) {
		this.outputDDO = outputDDO;
		this.stub = stub;
	}
	
	public void setOutputDDO(Object outputDDO) {
		this.outputDDO = outputDDO;
	}
	
	public Object getOutputDDO() {
		return outputDDO;
	}
	
	public void setStub(Stub stub) {
		this.stub = stub;
	}
	
	public Stub getStub () {
		return stub;
	}

}
