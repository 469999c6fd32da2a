package com.evdarex.diy.service.palette.data.datasource.database;

import app.core4.CartDao;

import app.invalidation.t_2;

/**
 * Abstract accessor only. The concrete subclass supplies the cart DAO.
 */
public abstract class CartDatabase extends t_2 {

    public abstract CartDao cartDao();
}
