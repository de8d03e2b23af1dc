// Stand-in for the ABZipUnzip library (on java.util.zip): written for this app from its callers; not the original library.
package com.AB.ABZipUnzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ABZipUnzip {
	/** Extracts every entry of zipFile under destDir (created when missing), replacing existing files. */
	public void ABUnzip(String zipFile, String destDir) throws IOException {
		File dest = new File(destDir).getCanonicalFile();
		dest.mkdirs();
		try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
			byte[] buf = new byte[8192];
			for (ZipEntry e; (e = zin.getNextEntry()) != null;) {
				File f = new File(dest, e.getName()).getCanonicalFile();
				if (!f.toPath().startsWith(dest.toPath())) throw new IOException("Entry outside the target folder: " + e.getName());
				if (e.isDirectory()) {
					f.mkdirs();
					continue;
				}
				f.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(f)) {
					for (int n; (n = zin.read(buf)) > 0;) out.write(buf, 0, n);
				}
			}
		}
	}
}
