/*
 * Starts one Axis server on a free loopback port for the whole class. Its temporary data folder
 * holds two statements for account 898989 and one agreement, and the shared StatementWebService is
 * pointed at it. Each test drives one path: the list and fetch operations through the service, a
 * locator port used directly, the raw HTTP command, the URL shared with the factory's service,
 * call logging, error wrapping into ServiceException, and the harness's printed output and written
 * file. The server and service are static and shared, so tests that change the URL or the logging
 * flag restore them in finally blocks.
 */
package com.solletor.statementservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solletor.afddo.GetOnlineStatementInputDDO;
import com.solletor.afddo.GetOnlineStatementListInputDDO;
import com.solletor.afddo.GetOnlineStatementListOutputDDO;
import com.solletor.afddo.GetOnlineStatementOutputDDO;
import com.solletor.afddo.GetPublicAgreementInputDDO;
import com.solletor.afddo.GetPublicAgreementListInputDDO;
import com.solletor.afddo.GetPublicAgreementOutputDDO;
import com.solletor.statementservice.GetOnlineStatementList.GetOnlineStatementListLocator;
import com.solletor.statementshared.ServiceException;
import com.solletor.statementshared.StatementService;
import com.solletor.statementshared.StatementServiceFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import statementserver.StatementServer;

/**
 * Every operation through StatementWebService against the stand-in statement server, started here on
 * a free port with data that the test makes.
 */
public class StatementWebServiceTest {

	/**
	 * As a ClassRule the folder exists before startServer runs and lasts for the whole class;
	 * TemporaryFolder removes it afterwards.
	 */
	@ClassRule
	public static TemporaryFolder data = new TemporaryFolder();

	private static SimpleAxisServer server;

	/**
	 * Base URL without a path; the locator test appends the port's name to it.
	 */
	private static String baseUrl;

	/**
	 * Holds 3000 random bytes; the harness test checks for this exact size in its output.
	 */
	private static byte[] statementPdf = new byte[3000];

	/**
	 * One instance is shared by all tests, so any test that changes its URL or logging puts the
	 * setting back.
	 */
	private static StatementWebService service = new StatementWebService();

	/**
	 * Same pattern as the server's file names, so a date such as 2009-05-26 round-trips through
	 * 2009-05-26.pdf.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	@BeforeClass
	public static void startServer() throws Exception {
		// Seed 7 gives the same bytes on every run; comparing them later proves the PDF arrives
		// byte for byte.
		new Random(7).nextBytes(statementPdf);
		// Creates statements/898989, the account that statementListInput and statementInput ask
		// for.
		File account = data.newFolder("statements", "898989");
		Files.write(new File(account, "2009-05-26.pdf").toPath(), statementPdf);
		// A second, 10-byte statement, so the list has two dates and their order can be checked.
		Files.write(new File(account, "2009-06-26.pdf").toPath(), new byte[10]);
		File agreements = data.newFolder("agreements");
		// The file name without .pdf, WorksOkay, is the agreement id that the list returns.
		Files.write(new File(agreements, "WorksOkay.pdf").toPath(), "agreement".getBytes());
		// Must be set before any request, because the server reads this property on every request
		// to find its data folder.
		System.setProperty("statementserver.data", data.getRoot().getPath());
		// Port 0 lets the system pick a free port, which the next line reads back from the server
		// socket.
		server = StatementServer.start(0);
		baseUrl = "http://localhost:" + server.getServerSocket().getLocalPort();
		service.setWebServiceUrl(baseUrl);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	private static GetOnlineStatementListInputDDO statementListInput() {
		GetOnlineStatementListInputDDO input = new GetOnlineStatementListInputDDO();
		input.setDwbuid("898989");
		return input;
	}

	/**
	 * The date is parsed as midnight in the default time zone; the server formats it back with the
	 * same pattern to find the file.
	 */
	private static GetOnlineStatementInputDDO statementInput(String date) throws Exception {
		GetOnlineStatementInputDDO input = new GetOnlineStatementInputDDO();
		input.setDwbuid("898989");
		input.setStatementDate(dateFormat.parse(date));
		return input;
	}

	/**
	 * Binds a free port and closes it again, so a connection to the returned URL is most likely
	 * refused.
	 */
	private static String deadUrl() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://localhost:" + socket.getLocalPort();
		}
	}

	@Test
	public void statementListGivesTheDateOfEachStatement() {
		GetOnlineStatementListOutputDDO output = service.getOnlineStatementList(statementListInput());

		assertEquals("OK", output.getStatus());
		// Two files in the account folder give two entries, sorted by file name, so 2009-05-26
		// comes before 2009-06-26.
		assertEquals(2, output.getOnlineStatement().length);
		assertEquals("2009-05-26", dateFormat.format(output.getOnlineStatement()[0].getStatementDate()));
		assertEquals("2009-06-26", dateFormat.format(output.getOnlineStatement()[1].getStatementDate()));
	}

	@Test
	public void statementComesBackByteForByte() throws Exception {
		GetOnlineStatementOutputDDO output = service.getOnlineStatement(statementInput("2009-05-26"));

		assertEquals("OK", output.getStatus());
		// All 3000 bytes are compared, so any loss along the attachment path fails here.
		assertArrayEquals(statementPdf, output.getPdfData());
	}

	@Test
	public void missingStatementSaysSoAndHasNoPdf() throws Exception {
		// No 2001-01-01.pdf exists in the account folder.
		GetOnlineStatementOutputDDO output = service.getOnlineStatement(statementInput("2001-01-01"));

		assertTrue(output.getStatus(), output.getStatus().contains("NOT FOUND"));
		// A missing statement must give an empty array, not null.
		assertEquals(0, output.getPdfData().length);
	}

	@Test
	public void agreementListGivesEachId() {
		String[] ids = service.getPublicAgreementList(new GetPublicAgreementListInputDDO()).getPublicInsertId();

		// Only WorksOkay.pdf is in the agreements folder, so exactly one id is expected.
		assertArrayEquals(new String[] { "WorksOkay" }, ids);
	}

	@Test
	public void agreementComesBackAsPdf() {
		GetPublicAgreementInputDDO input = new GetPublicAgreementInputDDO();
		input.setPublicInsertId("WorksOkay");

		GetPublicAgreementOutputDDO output = service.getPublicAgreement(input);

		assertEquals("OK", output.getStatus());
		// The file holds the nine bytes of "agreement", read back with the default charset.
		assertEquals("agreement", new String(output.getPdfData()));
	}

	@Test
	public void locatorHandsOutAWorkingPort() throws Exception {
		// The port name is appended to the test server's base URL, bypassing the locator's fixed
		// default address.
		URL address = new URL(baseUrl + "/GetOnlineStatementList");

		// The URL overload builds a binding stub directly, with no StatementWebService in between.
		GetOnlineStatementListOutputDDO output = new GetOnlineStatementListLocator().getGetOnlineStatementList(address)
				.getOnlineStatementList(statementListInput());

		assertEquals(2, output.getOnlineStatement().length);
	}

	@Test
	public void httpCommandReturnsTheBodyOrFailsToConnect() throws Exception {
		// Expects the body fetched for /list to mention getOnlineStatementList.
		assertTrue(service.SendHTTPCommand("/list").contains("getOnlineStatementList"));

		GenericServiceInvoker down = new GenericServiceInvoker();
		down.setWebServiceUrl(deadUrl());
		try {
			// Nothing listens at the dead URL, so the command must end in ServiceException rather
			// than return.
			down.sendHTTPCommand("/list");
			fail("no server, no body");
		} catch (ServiceException expected) {
		}
	}

	@Test
	public void urlSetOnAnyInstanceIsTheFactoryServices() throws Exception {
		// Fetched before the URL change, to show that an existing factory service picks up a URL
		// set later on another instance.
		StatementService fromFactory = StatementServiceFactory.getService();
		// A new, unrelated instance sets the URL; the catch below expects this to affect
		// fromFactory as well.
		new StatementWebService().setStmtServiceUrl(deadUrl());
		try {
			fromFactory.getOnlineStatementList(statementListInput());
			fail("the factory's service should use the dead URL");
		} catch (ServiceException expected) {
		} finally {
			// Restores the working URL even when the check fails, since later tests share the same
			// setting.
			new StatementWebService().setStmtServiceUrl(baseUrl);
		}
		assertEquals("OK", fromFactory.getOnlineStatementList(statementListInput()).getStatus());
	}

	@Test
	public void callLoggingShowsInputAndOutputFieldsUntilTurnedOff() {
		final List<String> messages = new ArrayList<String>();
		Logger logger = Logger.getLogger(StatementWebService.class);
		// Collects the rendered messages of StatementWebService's logger so the test can look for
		// field dumps.
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				messages.add(event.getRenderedMessage());
			}
			public void close() {
			}
			public boolean requiresLayout() {
				return false;
			}
		};
		logger.addAppender(appender);
		try {
			service.setLogMessages(true);
			service.getOnlineStatementList(statementListInput());
			// With logging on, field values appear as name = 'value', for both the input and the
			// output.
			assertTrue(messages.toString(), messages.toString().contains("dwbuid = '898989'"));
			assertTrue(messages.toString(), messages.toString().contains("status = 'OK'"));

			messages.clear();
			service.setLogMessages(false);
			service.getOnlineStatementList(statementListInput());
			// With logging off, no " = " pair may appear at all.
			assertFalse(messages.toString(), messages.toString().contains(" = "));
		} finally {
			// Turns logging back on and removes the appender, so other tests see neither change.
			service.setLogMessages(true);
			logger.removeAppender(appender);
		}
	}

	@Test
	public void errorsEndInServiceException() throws Exception {
		// An invoker whose URL cannot be parsed as a URL at all.
		GenericServiceInvoker badUrl = new GenericServiceInvoker();
		badUrl.setWebServiceUrl("no url");
		GenericServiceInvoker down = new GenericServiceInvoker();
		down.setWebServiceUrl(deadUrl());
		// Five calls, each of which must end in ServiceException: a null input, an unknown port
		// path, an unparsable URL, a closed port, and a fault from the server.
		Runnable[] calls = {
			() -> service.getOnlineStatementList(null),
			() -> new GenericServiceInvoker().invokeService("/Missing", "Missing", statementListInput()),
			() -> badUrl.invokeService("/GetOnlineStatementList", "GetOnlineStatementList", statementListInput()),
			() -> down.invokeService("/GetOnlineStatementList", "GetOnlineStatementList", statementListInput()),
			// No date: the server answers with a fault.
			() -> service.getOnlineStatement(new GetOnlineStatementInputDDO()) };
		// The index in the failure message tells which of the five calls did not fail.
		for (int i = 0; i < calls.length; i++) {
			try {
				calls[i].run();
				fail("call " + i + " should fail");
			} catch (ServiceException expected) {
			}
		}
	}

	@Test
	public void harnessPrintsEachCallAndWritesThePdf() throws Exception {
		// Sets the harness's private static URL by reflection, so the harness calls this test's
		// server.
		java.lang.reflect.Field url = StatementServiceTestHarness.class.getDeclaredField("WEB_SERVICE_URL");
		url.setAccessible(true);
		url.set(null, baseUrl);
		// The path where the harness is expected to write the fetched statement.
		File written = new File("C:\\temp\\statement.pdf");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures everything the harness prints; autoflush keeps anything from staying buffered
		// when System.out is restored.
		System.setOut(new PrintStream(printed, true));
		try {
			// System.out is restored in the finally block even if the harness throws.
			StatementServiceTestHarness.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		try {
			// 3000 is the size of statementPdf, and 2 is the number of statements in the account
			// folder.
			assertTrue(printed.toString(), printed.toString().contains("GetOnlineStatement OK: 3000 bytes of pdf data"));
			assertTrue(printed.toString(), printed.toString().contains("GetOnlineStatementList OK: 2 records returned"));
			assertArrayEquals(statementPdf, Files.readAllBytes(written.toPath()));
		} finally {
			// Deletes the written file even when an assertion fails.
			written.delete();
		}
	}
}
