package com.prinono.cloud.core.control.keyboard;

public class InputSession {
}
