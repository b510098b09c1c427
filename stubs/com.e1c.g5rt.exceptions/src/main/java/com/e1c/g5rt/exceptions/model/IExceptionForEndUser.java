// Stand-in for the engine's module com.e1c.g5rt.exceptions.
package com.e1c.g5rt.exceptions.model;

public interface IExceptionForEndUser {
	String getMessageForEndUser();
}
