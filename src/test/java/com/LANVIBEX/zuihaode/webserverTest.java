package com.LANVIBEX.zuihaode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.net.InetAddress;
import java.net.NetworkInterface;

import org.junit.Test;

import wechatpay.WechatPayService;

public class webserverTest {

	@Test
	public void readsAndPaysOrdersAndFailsOnUnknownOnesOrWhenDown() throws Exception {
		WechatPayService service = new WechatPayService(0, "1001=12.50");
		webserver ws = new webserver();
		ws.Url = "http://127.0.0.1:" + service.server.getAddress().getPort() + WechatPayService.PATH;
		webserver info = ws.HQorder("1001");
		assertEquals(0, info.errnum);
		assertEquals("order 1001 amount 12.50 state unpaid", info.returnstr);
		// HQorderState marks order 1001 paid on the service, so the later HQorder reads state
		// paid. Calls share the service's state, and their order matters.
		webserver state = ws.HQorderState("1001");
		assertEquals(0, state.errnum);
		assertEquals("paid", state.returnstr);
		assertEquals("order 1001 amount 12.50 state paid", ws.HQorder("1001").returnstr);

		// An unknown id makes the service reply with a SOAP Fault. webserver reports that, and
		// later a stopped server, as errnum 1 with the fixed errMsg.
		webserver unknown = ws.HQorder("9999");
		assertEquals(1, unknown.errnum);
		assertEquals("网络错误", unknown.errMsg);
		assertEquals(1, ws.HQorderState("9999").errnum);

		service.server.stop(0);
		assertEquals(1, ws.HQorder("1001").errnum);
	}

	@Test
	public void hostIpIsNullOrNotLoopback() throws Exception {
		// GetHostIp may return null. Otherwise the address must be non-loopback and belong to a
		// local network interface.
		String ip = getip.GetHostIp();
		if (ip != null) {
			InetAddress address = InetAddress.getByName(ip);
			assertEquals(false, address.isLoopbackAddress());
			assertNotNull(NetworkInterface.getByInetAddress(address));
		}
	}
}
