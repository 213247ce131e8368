/*
 * Contract the TelriLia presenter and its observers use to drive the screen. They read the user
 * id, tab and current page, replace the whole list through setLannoBex, or add, update and remove
 * single CynoDex items.
 */
package app.profile.telrilia.ui;

import java.util.List;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.domain.models.CynoDex;

public interface TelriLiaView {

	void showLoading ();
	
	void hideLoading ();
	
	void showError (ErrorCode result);

	void showMessage(SuccessCode successCode);

	String getUserId();

	void setLannoBex(List<CynoDex> lannoBex);

	Tab getTab();

	int getCurrentPage();

	void removeCynoDex(CynoDex cynoDex);

	void addCynoDex(CynoDex cynoDex);

	void setCurrentPage(Integer page);

	void updateCynoDex(CynoDex cynoDex);

	void setUserId(String userId);
}
