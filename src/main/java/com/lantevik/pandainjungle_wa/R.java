package com.lantevik.pandainjungle_wa;

/*
 * R.java
 * This class is responsible for containing  many  child classes that represent
 * many resources.
 */
public final class R {
	public static final class attr {
	}

	public static final class bool {
		public static final int isTablet = 2130968576;
	}

	public static final class drawable {
		public static final int runpandarunicon = 2130837504;
	}

	public static final class id {
		public static final int add_relative = 2131099650;
		public static final int google_relative = 2131099651;
		public static final int mygameview = 2131099649;
		public static final int relid = 2131099648;
	}

	public static final class layout {
		public static final int main = 2130903040;
	}

	public static final class string {
		public static final int app_name = 2131034112;
	}
}
