package org.telmefen.sdk2;

public final class R {
	private R() {
	}

	public static final class drawable {
		private drawable() {
		};

		public static final int splash = 2130968598;
	}

	public static final class layout {
		private layout() {
		};

		public static final int splash = 2131165192;
	}

	public static final class string {
		private string() {
		};

		public static final int app_name = 2131296256;
	}
}
