package com.solletor.statementservice;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Vector;

import javax.xml.soap.AttachmentPart;
import javax.xml.soap.SOAPException;

import org.apache.log4j.Logger;

/**
 * This class is used by the StatementWebService class to support utility methods
 * that are applicable across the different service calls.
 * 
 */
public class StatementServiceUtilities 
{
	private static String CONNECTION_TIMED_OUT = "timed out";
	private static String CONNECTION_REFUSED = "Connection refused";
	private static String BIZWORKS_PROCESS_NOT_RUNNING = "404";
	
	/**
	* These are here for  debugging purposes
	*/
	public  static boolean logMessages = true;

	/**
	 * Keyed on StatementWebService, so that logger's level decides whether the field dumps below
	 * run.
	 */
	private static Logger logger = Logger.getLogger(StatementWebService.class);

	
	public  void logMessage(String message) {
		// Logged at error level, so these messages show even when the debug dumps are off.
		logger.error(message);
	}
	
	/**
	 * @param obj  Method called before each web service request to display input fields
	 */
	public  void displayInputFields(Object obj, String soapMessage)
	{
		// Both the static switch and the logger's debug level must be on; otherwise no reflection
		// is done at all.
		if (logMessages &&  logger.isDebugEnabled())
		{
			logger.debug("--->Before Call to SOAP Message " + soapMessage + "  time = " + System.currentTimeMillis());
			if (obj != null)
			{
				logger.debug("  --->Input Fields");
				displayFields(obj, 3);
			}
		}
	}

	/**
	 * @param obj  Method called after each web service request to display output fields
	 */
	public  void displayOutputFields(Object obj, String soapMessage)
	{
		if (logMessages && logger.isDebugEnabled())
		{
				if (obj != null)
				{
					logger.debug("  --->Output Fields");
					displayFields(obj, 3);
				}
				logger.debug("--->After Call to SOAP Message  " + soapMessage + "  time = " + System.currentTimeMillis());
		}
	}
	/**
	 * Displays the elements of an array returned by the given getter individually.
	 */
	private  void displayArray(String typeName, String fieldName, Method method, Object obj, int level)
	{
		// The argument is only the initial capacity. The indent is three spaces per level, so
		// level 4 gives 12 spaces.
		StringBuffer buffer = new StringBuffer(level);					
		for (int i=0; i<level; i++)
		{
			buffer.append("   ");
		}
		String indent = buffer.toString();
		
		try
		{
			Object objArray = method.invoke(obj);
			if (objArray == null)
			{
				logger.debug(indent + fieldName + " is null");
			}
			else
			{
				// These are JVM type names: "[I" is int[], "[B" is byte[], and
				// "[Ljava.lang.String;" is String[]. Any other primitive array fails the Object[]
				// cast below, and the catch logs it.
				if (typeName.equals("[I"))
				{
					int[] iArray = (int[]) objArray;
					logger.debug(indent + fieldName + " int Array Length = " + iArray.length);
					for (int j=0; j<iArray.length; j++)
					{
						logger.debug(indent + "   " + iArray[j]);
					} // for
				}
				else if (typeName.equals("[B"))
				{
					byte[] bArray = (byte[]) objArray;
					logger.debug(indent + fieldName + " byte Array Length = " + bArray.length);
					for (int j=0; j<bArray.length; j++)
					{
						logger.debug(indent + "   " + bArray[j]);
					} // for
				}
				else if (typeName.equals("[Ljava.lang.String;"))
				{
					String[] sArray = (String[]) objArray;
					logger.debug(indent + fieldName + " String Array Length = " + sArray.length);
					for (int j=0; j<sArray.length; j++)
					{
						logger.debug(indent + "   " + sArray[j]);
					} // for
				}
				else
				{
					Object[] oArray = (Object[]) objArray;
					logger.debug(indent + fieldName + " Array Length = " + oArray.length);
					for (int j=0; j<oArray.length; j++)
					{
						logger.debug(indent + "   " + "index " + j);
						if (oArray[j] == null)
						{
							logger.debug(indent + "   " + "null");
							continue;
						}
						
						// Recurse to drill down into the object description
						displayFields(oArray[j], level + 1);
						
					}// for		
				} // else
			}
		} // try
		catch(Exception e)
		{
			logger.debug(e);
		}
	}

	private  void displayFields(Object obj, int level)
	{
		
		StringBuffer buffer = new StringBuffer(level);					
		for (int i=0; i<level; i++)
		{
			buffer.append("   ");
		}
		String cIndent = buffer.toString();
		
		Class c = obj.getClass();
		String name = c.getName();
		
		// Only classes under com.solletor are described. This also ends the recursion at library
		// types.
		if (name.startsWith("com.solletor") == false)
		{
			return;
		}
		
		logger.debug(cIndent + "Start of Class " + name);
		
		String indent = cIndent + "   ";

		try
		{
			// Get the set of public methods
			Method[] publicMethods = c.getMethods();
			for (int i=0; i<publicMethods.length; i++)
			{
				String methodName = publicMethods[i].getName();
				String fieldName;
 
				// We only want the "getter" methods
				if (methodName.startsWith("get") || methodName.startsWith("is"))
				{
					// Skip getters returning a Class or an org.apache type
					Class type = publicMethods[i].getReturnType();
					String typeName = type.getName();
					
					// Excludes getClass(), which every object inherits.
					if (typeName.equals("java.lang.Class"))
					{
						continue;
					}
					// Keeps getters that return Axis metadata on generated beans out of the dump.
					if (typeName.startsWith("org.apache"))
					{
						continue; 
					}

					// Strip out the "get"/"is" to determine the field name
					if (methodName.startsWith("get"))
					{
						// Drop the three-character "get" prefix
						fieldName = Character.toLowerCase(methodName.charAt(3)) + methodName.substring(4);
					}
					else
					{
						// Drop the two-character "is" prefix
						fieldName = Character.toLowerCase(methodName.charAt(2)) + methodName.substring(3);
					}
					
					if (type.isArray())
					{	
						displayArray(typeName, fieldName, publicMethods[i], obj, level+1);
					}
					else
					{
						Class[] params = publicMethods[i].getParameterTypes();
						// Only getters without parameters can be invoked here; others are skipped.
						if (params.length <= 0)
						{
							Object result = publicMethods[i].invoke(obj);
							
							if (result == null)
							{
								logger.debug(indent + fieldName + " = NULL");
							}
							else if (typeName.endsWith("String"))
							{
								// Values of fields named agentPW or password are logged as xxxx.
								// All other String values are printed in full.
								if (fieldName.equals("agentPW") || fieldName.equals("password"))
								{
									result = "xxxx";
								}
								logger.debug(indent + fieldName + " = " + "'" +  result + "'" + " Length = " + ((String)result).length());
							}
							else if (type.isPrimitive() || typeName.startsWith("java.lang"))
							{
								logger.debug(indent + fieldName + " = " + result);
							}
							else
							{
								// Nested bean, whose fields are indented two levels deeper.
								logger.debug(indent + fieldName);
								// Recurse to drill down into the object description
								displayFields(result, level + 2);
							}
						}
					}
				}					
			} 
		}
		catch(Exception e)
		{
			logger.debug(e);
    	}				
		// Logged even when a getter threw, which ends the listing of this class early.
		logger.debug(cIndent + "End of Class " + c.getName());

	}
	
	/**
	 * Reads every attachment of the service call into a byte array.
	 * 
	 * @param result The result holding the Axis binding stub that was used to make the call
	 * @return The contents of each attachment, in order; empty if there are none
	 * @throws SOAPException if there is a problem unpacking the attachment.
	 * @throws IOException if there is a problem reading the attachment data.
	 */
	public static Vector<byte[]> readAttachmentAsByteStream(GenericServiceResult result) throws SOAPException, IOException
	{
		// Attachments are read from the stub, so this must run on the result of the same call.
		Object[] attachments = result.getStub().getAttachments();
			
		Vector<byte[]> attachmentBytes = new Vector<byte[]>();
		
		
		// Returns an empty vector when the stub holds no attachments.
		for(int i = 0; i < attachments.length; i++) {
			AttachmentPart pdf = (AttachmentPart)attachments[i];
			InputStream inStream = pdf.getDataHandler().getInputStream();
			
			int len = 0;
			byte[] buff = new byte[256];
			
			int initialCapacity = 1024;
			ByteBuffer byteBuff = ByteBuffer.allocate(initialCapacity);
			
			try
			{
				while((len = inStream.read(buff)) != -1)
				{
					if(len > byteBuff.remaining()) {
						// Buffers start at 1024 bytes and reads are at most 256, so one doubling
						// always makes room. For example, with 900 bytes held, a 256-byte read finds
						// only 124 left, so the data moves into a 2048-byte buffer.
						ByteBuffer newBuff = ByteBuffer.allocate(byteBuff.capacity()*2);
						// Capacity minus remaining is the number of bytes written so far, the same as
						// position().
						newBuff.put(byteBuff.array(), 0, byteBuff.capacity() - byteBuff.remaining()); 
						byteBuff = newBuff;	
					}
					
					byteBuff.put(buff, 0, len);
				}
			}
			finally
			{
				inStream.close();
			}
			
			// position() is the total length read. rewind resets it to 0 so get copies from the
			// start.
			byte[] returnVal = new byte[byteBuff.position()];
			byteBuff.rewind();
			byteBuff.get(returnVal);
			
			attachmentBytes.add(returnVal);
		}
		
		return attachmentBytes;
	}

	
}
