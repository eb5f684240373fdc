/*
 * Stores and loads TagFolder records through a database session. The constructor gets the shared
 * DaoManager, initialises it with the context and keeps its session for the other methods. Each
 * write returns true on success, or false after catching and printing an exception. queryAll
 * returns null when there is no session or the load fails.
 */
package com.selnebex.template;

import android.content.Context;

import com.selnebex.template.core.TagFolder;
import com.selnebex.template.db.DaoManager;
import com.selnebex.template.db.DaoSession;

import java.util.List;

public class TagFolderServer {
	private static final String TAG = "ForderServer";
	private DaoManager mDaoM;
	private DaoSession mSession;
	public TagFolderServer(Context context){
		super();
		mDaoM = DaoManager.getInstance();
		mDaoM.init(context);
		mSession = mDaoM.getDaoSession();
	}
	
	/**
	 * 插入标注目录
	 */
	public boolean insertTagFolder(TagFolder folder){
		try {
			// Insert goes through the session's generic insert, while delete and update use the
			// TagFolder DAO.
			mSession.insert(folder);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 删除
	 */
	public boolean deleteTagFolder(TagFolder folder){
		try {
			mSession.getTagFolderDao().delete(folder);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 更新
	 */
	public boolean updateTagFolder(TagFolder folder){
		try {
			mSession.getTagFolderDao().update(folder);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 获取所有标注分类
	 * 
	 */
	public List<TagFolder> queryAll(){
		try {
			// This guard makes a missing session give null instead of an exception.
			if (mSession==null) {
				return null;
			}
			return mSession.getTagFolderDao().loadAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * This closes the manager's connection, and any exception is printed rather than thrown.
	 */
	public void close(){
		try {
			if (mDaoM!=null) {
				mDaoM.closeConnection();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
