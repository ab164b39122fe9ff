/* Stand-in for the TheMVP library (com.kymjs.frame, not served by Maven Central): only the members
 * the app calls. The view side of a presenter: it makes the root view and sets up its widgets. */
package com.kymjs.frame.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IDelegate {
    void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    View getRootView();

    void initWidget();
}
