// Stand-in for ksoap2, which is not served: a small SOAP 1.1 client.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
	public final String namespace;
	public final String name;
	/**
	 * Public parallel lists; ksoap2 keeps its property list non-public.
	 */
	public final List<String> names = new ArrayList<>();
	public final List<Object> values = new ArrayList<>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		names.add(name);
		values.add(value);
		return this;
	}

	public Object getProperty(int index) {
		return values.get(index);
	}
}
