// Stand-in for the engine's module com.e1c.g5rt.appengine.core.accesscontrol.common.
package com.e1c.g5rt.appengine.core.accesscontrol.common;

import com.e1c.g5rt.bytes.ByteString;

public interface AccessKey {
	ByteString getDigest();
}
