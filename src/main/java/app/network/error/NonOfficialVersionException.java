/*
 * IOException subclass whose message always asks the user to download the official version.
 */
package app.network.error;

import java.io.IOException;

public class NonOfficialVersionException extends IOException{

	@Override
	public String getMessage() {
		return "非官方版本请下载官方版本!";
	}
	
}
