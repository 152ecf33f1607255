/*
 * Func2 given to Observable.zip in loadWithJumpUrls. It casts the jump URL value and the mall list
 * value, in that order, and passes them to mergeJumpUrl, whose returned MallListBean becomes the
 * zipped result.
 */
package com.garvoza.dispensers.ui.main.fragment.mall;

import com.garvoza.dispensers.rest.bean.MallJumpUrl;
import com.garvoza.dispensers.rest.response.MallListBean;

import rx.functions.Func2;

final class MallPresenterCombiner implements Func2 {
  private final MallListPresenter presenter;

  private MallPresenterCombiner(MallListPresenter presenter) {  this.presenter = presenter; }

  public static Func2 of(MallListPresenter presenter) {  
      return new MallPresenterCombiner(presenter);
  }

  @Override
  public Object call(Object mallJumpUrl, Object mallListBean) {
    return presenter.mergeJumpUrl((MallJumpUrl) mallJumpUrl,(MallListBean) mallListBean);
  }
}
