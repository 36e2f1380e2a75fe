/*
 * STAND-IN, not the product: a small working replacement for the remote statement server,
 * which can't be had here. It serves the four operations from a data folder on Axis's own
 * SimpleAxisServer, deployed by server.wsdd beside this file.
 */
package statementserver;

import com.solletor.afddo.GetOnlineStatementInputDDO;
import com.solletor.afddo.GetOnlineStatementListInputDDO;
import com.solletor.afddo.GetOnlineStatementListOutputDDO;
import com.solletor.afddo.GetOnlineStatementOutputDDO;
import com.solletor.afddo.GetPublicAgreementInputDDO;
import com.solletor.afddo.GetPublicAgreementListInputDDO;
import com.solletor.afddo.GetPublicAgreementListOutputDDO;
import com.solletor.afddo.GetPublicAgreementOutputDDO;
import com.solletor.afddo.OnlineStatementDDO;
import com.solletor.statementservice.GetOnlineStatement.GetOnlineStatementPortType;
import com.solletor.statementservice.GetOnlineStatementList.GetOnlineStatementListPortType;
import com.solletor.statementservice.GetPublicAgreement.GetPublicAgreementPortType;
import com.solletor.statementservice.GetPublicAgreementList.GetPublicAgreementListPortType;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.xml.soap.SOAPMessage;

import org.apache.axis.MessageContext;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * Stand-in statement server. The data folder (system property statementserver.data, default
 * "data") holds statements/&lt;dwbuid&gt;/&lt;yyyy-MM-dd&gt;.pdf and
 * agreements/&lt;publicInsertId&gt;.pdf. A PDF goes back as the reply's attachment.
 */
public class StatementServer implements GetOnlineStatementListPortType, GetOnlineStatementPortType,
		GetPublicAgreementListPortType, GetPublicAgreementPortType {

	private static final String DATE_PATTERN = "yyyy-MM-dd";

	/**
	 * Starts the stand-in on localhost (system property statementserver.port, default 8012).
	 */
	public static void main(String[] args) throws Exception {
		start(Integer.getInteger("statementserver.port", 8012));
	}

	/**
	 * Starts the stand-in on localhost at the port, or at a free one for 0; stop() ends it.
	 */
	public static SimpleAxisServer start(int port) throws Exception {
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new FileProvider(StatementServer.class.getResourceAsStream("server.wsdd")));
		server.setServerSocket(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
		server.start();
		return server;
	}

	public GetOnlineStatementListOutputDDO getOnlineStatementList(GetOnlineStatementListInputDDO input) {
		File[] files = pdfFiles("statements/" + input.getDwbuid());
		OnlineStatementDDO[] statements = new OnlineStatementDDO[files.length];
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
		for (int i = 0; i < files.length; i++) {
			statements[i] = new OnlineStatementDDO();
			statements[i].setStatementDate(dateFormat.parse(files[i].getName(), new ParsePosition(0)));
		}
		GetOnlineStatementListOutputDDO output = new GetOnlineStatementListOutputDDO();
		output.setStatus("OK");
		output.setOnlineStatement(statements);
		return output;
	}

	public GetOnlineStatementOutputDDO getOnlineStatement(GetOnlineStatementInputDDO input) {
		String date = new SimpleDateFormat(DATE_PATTERN).format(input.getStatementDate());
		GetOnlineStatementOutputDDO output = new GetOnlineStatementOutputDDO();
		output.setStatus(attach("statements/" + input.getDwbuid() + "/" + date + ".pdf"));
		return output;
	}

	public GetPublicAgreementListOutputDDO getPublicAgreementList(GetPublicAgreementListInputDDO input) {
		File[] files = pdfFiles("agreements");
		String[] ids = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			ids[i] = files[i].getName().substring(0, files[i].getName().length() - ".pdf".length());
		}
		GetPublicAgreementListOutputDDO output = new GetPublicAgreementListOutputDDO();
		output.setStatus("OK");
		output.setPublicInsertId(ids);
		return output;
	}

	public GetPublicAgreementOutputDDO getPublicAgreement(GetPublicAgreementInputDDO input) {
		GetPublicAgreementOutputDDO output = new GetPublicAgreementOutputDDO();
		output.setStatus(attach("agreements/" + input.getPublicInsertId() + ".pdf"));
		return output;
	}

	/**
	 * The PDF files of a folder under the data folder, by name; none when it doesn't exist.
	 */
	private static File[] pdfFiles(String folder) {
		File[] files = new File(dataFolder(), folder).listFiles((dir, name) -> name.endsWith(".pdf"));
		if (files == null) {
			return new File[0];
		}
		Arrays.sort(files);
		return files;
	}

	/**
	 * Attaches the file under the data folder to the reply and returns the status that says
	 * whether it was there.
	 */
	private static String attach(String path) {
		File pdf = new File(dataFolder(), path);
		if (!pdf.isFile()) {
			return "NOT FOUND: " + path;
		}
		SOAPMessage reply = MessageContext.getCurrentContext().getResponseMessage();
		reply.addAttachmentPart(reply.createAttachmentPart(new DataHandler(new FileDataSource(pdf))));
		return "OK";
	}

	private static File dataFolder() {
		return new File(System.getProperty("statementserver.data", "data"));
	}
}
