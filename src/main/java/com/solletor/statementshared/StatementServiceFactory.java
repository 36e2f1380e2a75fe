/*
 * Chooses the StatementService implementation from a static type code; only WEB is handled, and it
 * yields a new StatementWebService on each call.
 */
package com.solletor.statementshared;

import com.solletor.statementservice.StatementWebService;

import org.apache.log4j.Logger;

public class StatementServiceFactory {
    
    private static Logger logger = Logger.getLogger(StatementServiceFactory.class);

	/** service type */
	  public static final int WEB = 2;

	  private static int typeOfService = WEB;

	  private StatementServiceFactory(int serviceType) {
	      typeOfService = serviceType;
	  }

	  public static StatementService getService() {
	      StatementService service = null;
	      switch (typeOfService) {
		  case WEB:
		  logger.debug("--->In ServiceFactory Service Type set to Web Service");
	      // A fresh instance on every call; nothing is cached between calls.
	      service = new StatementWebService();
		  break;
	      // Any other type code only logs and leaves service null, which is then returned.
	      default:
		  logger.debug("--->Unknown ServiceFactory Service Type " + typeOfService);
		  break;
	      }
	      return service;
	  }
}
