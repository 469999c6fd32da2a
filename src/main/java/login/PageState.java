/*
 * Declares getters for a page index and size, two boolean flags and a CeInputModel source.
 */
package login;

import app.forminput.CeInputModel;

public interface PageState {
   int getPageIndex();

   boolean isLoading();

   CeInputModel getPageSource();

   int getPageSize();

   boolean isRefreshing();
}
