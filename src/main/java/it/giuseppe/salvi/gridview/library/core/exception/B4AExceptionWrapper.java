package it.giuseppe.salvi.gridview.library.core.exception;

/**
 * Thrown when a PhotoGridView setting or call is refused.
 */
public class B4AExceptionWrapper extends Exception {

	private static final long serialVersionUID = 1L;

	public B4AExceptionWrapper(String message) {
		super(message);
	}
}
