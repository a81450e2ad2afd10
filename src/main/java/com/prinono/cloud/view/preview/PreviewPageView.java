package com.prinono.cloud.view.preview;

public class PreviewPageView {
}
