// Stand-in for the payment web service WechatPay.asmx (SOAP 1.1), which can't be had here.
// Keeps the orders given at its start, unpaid at first; serves on 127.0.0.1:
//   java stubs/wechatpay/WechatPayService.java PORT ID=AMOUNT ...
package wechatpay;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class WechatPayService {
	public static final String PATH = "/WechatPay/WechatPay.asmx";
	static final String NS = "http://tempuri.org/";

	// order id -> {amount, state}
	private final Map<String, String[]> orders = new HashMap<>();
	public final HttpServer server;

	public WechatPayService(int port, String... orders) throws IOException {
		for (String order : orders) {
			String[] idAmount = order.split("=", 2);
			this.orders.put(idAmount[0], new String[] { idAmount[1], "unpaid" });
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PATH, this::handle);
		server.start();
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String reply;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element method = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS(NS, "*").item(0);
			String name = method.getLocalName();
			String id = method.getElementsByTagNameNS("*", "encryptstr").item(0).getTextContent();
			String[] order = orders.get(id);
			if (order == null || !name.matches("OrderInfo|OrderStateChange")) {
				throw new IllegalArgumentException("unknown order or method");
			}
			if (name.equals("OrderStateChange")) {
				order[1] = "paid";
			}
			String result = name.equals("OrderInfo") ? "order " + id + " amount " + order[0] + " state " + order[1]
					: "<State>" + order[1] + "</State><OrderId>" + id + "</OrderId>";
			reply = "<" + name + "Response xmlns=\"" + NS + "\"><" + name + "Result>" + result + "</" + name
					+ "Result></" + name + "Response>";
		} catch (Exception e) {
			status = 500;
			reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
					+ String.valueOf(e.getMessage()).replace("&", "&amp;").replace("<", "&lt;") + "</faultstring></soap:Fault>";
		}
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body>" + reply + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		new WechatPayService(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
	}
}
