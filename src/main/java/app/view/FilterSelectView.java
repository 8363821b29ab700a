package app.view;

import com.android.zhhr.data.entity.Type;

import java.util.List;
import java.util.Map;

/**
 * 筛选选择
 */
public interface FilterSelectView<T> extends DataView<T>{
     /**
      * 展示筛选数据
      *
      * @param typeList      数据列表
      * @param colorList     颜色列表
      * @param seqList       类型列表 最顶上的那个筛选
      * @param topColorList  顶部颜色列表
      */
     void fillSelectData(List<Type> typeList, Map<String, String> colorList,
                         List<Type> seqList, Map<String, String> topColorList);

     /**
      * Takes the same map type as colorList in fillSelectData.
      */
     void setMap(Map<String,String> colorList);

     /**
      * Counterpart of setMap for topColorList.
      */
     void setTopMap(Map<String,String> topColorList);
}
