package com.brisato.lib.utils;

import com.brisato.lib.ControllerInfo;

import java.util.List;

/**
 * 主动推荐操作接口
 *
 */
public interface BrisatoRecomdService {

	/**
	 * Implementations are obtained through BrisatoRecomd.getBrisatoRecomdService. Unlike
	 * initialize(boolean), this form takes no needConnect flag, so the implementation decides
	 * whether to connect.
	 */
	public void initialize();

	/**
	 * 初始化信息
	 * @param needConnect
	 */
	public void initialize(boolean needConnect);

	/**
	 * 开启服务
	 */
	public void startService();

	/**
	 * 关闭服务
	 * 
	 */
	public void exit();

	/**
	 * 检测push数据
	 * 
	 * @param packageName
	 * @param gid
	 */
	public void startCheckPushData(String packageName, String gid);

	/**
	 * 添加统计
	 */
	public void addStatItem(long pushId, int opType);

	/**
	 * 下载
	 * 
	 * @param data
	 */
	public void startDownload(PushData data);

	/**
	 * 停止下载
	 * 
	 * @param data
	 */
	public void stopDownload(PushData data);

	/**
	 * 添加需要视线查询的组件
	 * 
	 * @param list
	 */
	public void syncCheckComponent(List list);

	/**
	 * push信息是否存在
	 */
	public boolean isExistRecomdImg();

	/**
	 * Unlike getAvailablePushData and getUpdateInfo, this takes no package name, so it cannot
	 * select data per package.
	 */
	public PushData getGameInstallMsg();

	/**
	 * 返回可用的push数据
	 */
	public PushData getAvailablePushData(String packageName);

	/**
	 * 是否有带更新包
	 */
	public boolean isExistUpdate();

	/**
	 * 强制升级
	 */
	public boolean isExistUpdateForce();

	/**
	 * 获取更新包数据
	 */
	public PushData getUpdateInfo(String packageName);

	/**
	 * 安装更新包
	 */
	public void installUpdate();

	/**
	 * 展示推荐图片
	 */
	public void showRecomdImg();

	/**
	 * 展示推荐的游戏详请
	 */
	public void showRecomdUI();

	/**
	 * 获取对外接口数据
	 */
	public PushData getPushData(long pushId, String packageName);

	/**
	 * 手柄推送消息处理
	 * 
	 * @param pushId
	 * @param result
	 */
	public void handlePushData(int pushId, boolean result);

	/**
	 * 手柄推送消息处理
	 * 
	 * @param pushId
	 * @param result
	 * @param targetPkg
	 */
	public void handlePushData(int pushId, boolean result, String targetPkg);

	/**
	 * 移除推荐视觉检测
	 * 
	 * @param packageName
	 */
	void removeCheckUnit(String packageName);

	/**
	 * 监听设备状态返回
	 */
	public void setControllerInfoListener(ControllerManager.ControllerListener listener);

	/**
	 * 获取设备状态信息
	 */
	public ControllerInfo getControllerInfo(String packageName);

	/**
	 * 是否开启自动更新检测
	 * 
	 * @param start
	 */
	void setAutoCheckUpdate(boolean start);

	/**
	 * 是否开启自动推荐图片
	 * 
	 * @param start
	 */
	void setAutoRecomdImg(boolean start);

	/**
	 * 设置渠道信息
	 * 
	 * @param channelCode
	 */
	public void setChannelCode(String channelCode);

	/**
	 * 设置图标
	 * 
	 * @param resourceId
	 */
	public void setIconResource(int resourceId);

	/**
	 * 设置版本ID
	 * 
	 * @param id
	 */
	public void setVersionId(int id);

	/**
	 * 获取具体的游戏push信息
	 * 
	 * @param pkgName
	 */
	PushPkgUnit getPkgUnit(String pkgName);

	/**
	 * 获取设备号
	 */
	String getGid();

	/**
	 * recomd服务器准备就绪
	 * 
	 * @param listener
	 */
	public void setServiceReadyListener(ServiceReadyListener listener);

	/**
	 * 设置数据下载进度监听
	 * 
	 * @param listener
	 */
	public void setDownalodProcessListener(OnResultListener listener);

	/**
	 * pause recomdService
	 */
	public void pause();

	/**
	 * resume recomdService
	 */
	public void resume();

	/**
	 * 服务是否启用
	 */
	public boolean isServiceEnable();
}
